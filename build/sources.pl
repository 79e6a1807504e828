#!/usr/bin/perl
# Copies src/main/java into the compiled source tree, minus the files and folders that
# README.md lists under "Outside the build" (between the keep-out markers): one entry a line,
# "- `path`" relative to src/main/java; a path ending in "/" keeps out the whole folder.
# usage: sources.pl <repo-root> <out-dir>
# A trial build may take kept-out paths in anyway: SOURCES_IN="path1:path2/" (prefixes of src/main/java paths).
use strict; use warnings;
use File::Find; use File::Path qw(make_path remove_tree); use File::Copy; use File::Basename;
my ($root, $out) = @ARGV;
my $src = "$root/src/main/java";
open(my $fh, '<', "$root/README.md") or die "README.md: $!";
my ($in, @files, @dirs) = (0);
while (<$fh>) {
  $in = 1, next if /<!-- keep-out:begin -->/;
  last if /<!-- keep-out:end -->/;
  next unless $in && /^- `([^`]+)`/;
  my $p = $1;
  die "keep-out entry not found: $p\n" unless -e "$src/$p";
  if ($p =~ m{/$}) { push @dirs, $p } else { push @files, $p }
}
my %out = map { $_ => 1 } @files;
my @trial = grep { length } split /:/, ($ENV{SOURCES_IN} // '');
remove_tree($out); make_path($out);
my $n = 0;
find({ no_chdir => 1, wanted => sub {
  return unless -f $_;
  (my $rel = $_) =~ s{^\Q$src\E/}{};
  my $trial = grep { index($rel, $_) == 0 } @trial;
  return if $out{$rel} && !$trial;
  for my $d (@dirs) { return if index($rel, $d) == 0 && !$trial }
  make_path(dirname("$out/$rel"));
  copy($_, "$out/$rel") or die "$rel: $!";
  $n++;
}}, $src);
print "sources.pl: $n files in the build, ", scalar(@files), " files and ", scalar(@dirs), " folders kept out\n";
